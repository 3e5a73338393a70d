<%@ include file="/pages/header.jspf" %>
<h2>CMP type mappings</h2>
<html:form action="/jdbccmptypemappings">
<table class="list">
  <tr><th>Delete</th><th>Name</th><th>Description</th><th>Types</th></tr>
  <logic:iterate id="row" name="jdbcCMPTypeMappingsForm" property="list.elements" indexId="i" type="com.obnefen.eas.management3.datamodel.CMPTypeMapping">
  <tr><td><input type="checkbox" name="list.deleteElement[<%= i %>]" value="true"/></td>
      <td><%= esc(row.getName()) %></td>
      <td><%= esc(row.getDescription()) %></td>
      <td><%= esc(row.getTypeMap()) %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="delete">Delete</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
