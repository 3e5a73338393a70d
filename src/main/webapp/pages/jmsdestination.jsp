<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.jms.JMSDestinationForm" %>
<% JMSDestinationForm f = (JMSDestinationForm) session.getAttribute("jmsDestinationForm"); boolean creating = f.getExistingNames() != null; %>
<h2>JMS destination</h2>
<html:form action="/jmsdestination">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Type</td><td><html:select property="type" onchange="sendEvent(this.form, 'typeChanged')"><html:option value="javax.jms.Queue">Queue</html:option><html:option value="javax.jms.Topic">Topic</html:option></html:select></td></tr>
  <tr><td class="label">Description</td><td><html:text property="description"/></td></tr>
  <tr><td class="label">JNDI name</td><td><html:text property="jndiName"/></td></tr>
  <tr><td class="label">Error destination</td><td><html:select property="errorDestination"><html:option value="">(none)</html:option><html:options property="errorDestinations"/></html:select></td></tr>
  <tr><td class="label">Max retransmit</td><td><html:text property="maxRetransmit" onchange="sendEvent(this.form, 'maxRetransmitChanged')"/> <%= f.isUnlimitedMaxRetransmit() ? "(unlimited)" : "" %></td></tr>
  <tr><td class="label">Retransmit delay</td><td><html:text property="retransmitDelay"/></td></tr>
</table>
<% if (creating) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<a href="<%= request.getContextPath() %>/jmsdestination.do?event=initCreate">New destination</a>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
