<%@ include file="/pages/header.jspf" %>
<h2>HTTP endpoints</h2>
<html:form action="/http">
<table class="list">
  <tr><th>Delete</th><th>Name</th><th>Description</th><th>HTTP port</th><th>HTTPS port</th></tr>
  <logic:iterate id="row" name="httpForm" property="list.elements" indexId="i" type="com.obnefen.eas.management3.datamodel.HTTPEndPoint">
  <tr><td><input type="checkbox" name="list.deleteElement[<%= i %>]" value="true"/></td>
      <td><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>"><%= esc(row.getName()) %></a></td>
      <td><%= esc(row.getDescription()) %></td>
      <td><%= row.isHttpEnabled() ? esc(row.getHttpPort()) : "-" %></td>
      <td><%= row.isHttpsEnabled() ? esc(row.getHttpsPort()) : "-" %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="create">Create</button>
<button type="submit" name="event" value="delete">Delete</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
