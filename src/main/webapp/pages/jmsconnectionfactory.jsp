<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.jms.JMSConnectionFactoryForm" %>
<% JMSConnectionFactoryForm f = (JMSConnectionFactoryForm) session.getAttribute("jmsConnectionFactoryForm"); boolean creating = f.getExistingNames() != null; %>
<h2>JMS connection factory</h2>
<html:form action="/jmsconnectionfactory">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Type</td><td><html:select property="type"><html:option value="javax.jms.QueueConnectionFactory">Queue</html:option><html:option value="javax.jms.TopicConnectionFactory">Topic</html:option></html:select></td></tr>
  <tr><td class="label">Description</td><td><html:text property="description"/></td></tr>
  <tr><td class="label">JNDI name</td><td><html:text property="jndiName"/></td></tr>
  <tr><td class="label">Client ID</td><td><html:text property="clientID"/></td></tr>
  <tr><td class="label">User name</td><td><html:text property="userName"/></td></tr>
  <tr><td class="label">Password</td><td><html:password property="password" redisplay="true"/></td></tr>
</table>
<% if (creating) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
