<%@ include file="/pages/header.jspf" %>
<h2>Security realms</h2>
<html:form action="/securityrealms" enctype="multipart/form-data">
<table class="list">
  <tr><th>Delete</th><th>Name</th><th>Realm class</th><th>Description</th></tr>
  <logic:iterate id="row" name="securityRealmsForm" property="list.elements" indexId="i" type="com.obnefen.eas.management3.datamodel.SecurityRealm">
  <tr><td><input type="checkbox" name="list.deleteElement[<%= i %>]" value="true"/></td>
      <td><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>"><%= esc(row.getName()) %></a></td>
      <td><%= esc(row.getRealmClass()) %></td>
      <td><%= esc(row.getDescription()) %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="create">Create</button>
<button type="submit" name="event" value="delete">Delete</button>
<h3>Upload a realm archive</h3>
<table>
  <tr><td class="label">File</td><td><html:file property="uploadedArchive"/></td></tr>
  <tr><td class="label">Server</td><td><html:select property="uploadServer"><html:options property="serverNames"/></html:select></td></tr>
</table>
<button type="submit" name="event" value="upload">Upload</button>
<logic:present name="securityRealmsForm" property="uploadMessage"><p class="message"><bean:write name="securityRealmsForm" property="uploadMessage"/></p></logic:present>
</html:form>
<%@ include file="/pages/footer.jspf" %>
