<%@ include file="/pages/header.jspf" %>
<h2>JMS connection factories</h2>
<html:form action="/jmsconnectionfactories">
<table class="list">
  <tr><th>Delete</th><th>Name</th><th>Type</th><th>JNDI name</th><th>Description</th></tr>
  <logic:iterate id="row" name="jmsConnectionFactoriesForm" property="list.elements" indexId="i" type="com.obnefen.eas.management3.datamodel.JMSConnectionFactory">
  <tr><td><input type="checkbox" name="list.deleteElement[<%= i %>]" value="true"/></td>
      <td><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>"><%= esc(row.getName()) %></a></td>
      <td><%= esc(row.getType()) %></td>
      <td><%= esc(row.getJndiName()) %></td>
      <td><%= esc(row.getDescription()) %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="create">Create</button>
<button type="submit" name="event" value="delete">Delete</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
