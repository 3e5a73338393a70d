<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.security.SecurityRealmForm" %>
<% SecurityRealmForm f = (SecurityRealmForm) session.getAttribute("securityRealmForm"); boolean creating = f.getName() == null || f.getName().length() == 0; %>
<h2>Security realm</h2>
<html:form action="/securityrealm">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Description</td><td><html:text property="description"/></td></tr>
  <tr><td class="label">Realm class</td><td><html:select property="realmClass" onchange="sendEvent(this.form, 'realmClassChanged')"><% if (f.getRealmClass() != null && !Arrays.asList(f.getAvailableRealms()).contains(f.getRealmClass())) { %><html:option value="<%= f.getRealmClass() %>"/><% } %><html:options property="availableRealms"/></html:select>
      <button type="submit" name="event" value="scan">Scan for realm classes</button></td></tr>
</table>
<h3>Properties</h3>
<table class="list">
  <tr><th>Key</th><th>Value</th></tr>
<% for (Iterator it = new TreeSet(f.getExtraPrefsMap().keySet()).iterator(); it.hasNext(); ) { String key = (String) it.next(); %>
  <tr><td><%= esc(key) %></td><td><input type="text" name="extraPrefs(<%= esc(key) %>)" value="<%= esc(f.getExtraPrefs(key)) %>"/></td></tr>
<% } %>
  <tr><td><html:text property="addedKey"/></td><td><html:text property="addedValue"/> <button type="submit" name="event" value="addProperty">Add</button></td></tr>
</table>
<% if (creating) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<% } %>
<% if (!creating && f.getUserPrincipals() != null) { %>
<h3>Users</h3>
<table class="list">
  <tr><th>Delete</th><th>User</th><th>Groups</th></tr>
  <logic:iterate id="row" name="securityRealmForm" property="userPrincipals.elements" indexId="i" type="com.obnefen.eas.management3.datamodel.UserPrincipal">
  <tr><td><input type="checkbox" name="userPrincipals.deleteElement[<%= i %>]" value="true"/></td>
      <td><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>"><%= esc(row.getUserName()) %></a></td>
      <td><% for (int g = 0; row.getGroups() != null && g < row.getGroups().length; g++) { %><%= esc(row.getGroups()[g]) %> <% } %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="createUser">New user</button>
<button type="submit" name="event" value="deleteUser">Delete users</button>
<% } %>
<% if (!creating && f.getGroupPrincipals() != null) { %>
<h3>Groups</h3>
<table class="list">
  <tr><th>Delete</th><th>Group</th><th>Members</th></tr>
  <logic:iterate id="row" name="securityRealmForm" property="groupPrincipals.elements" indexId="i" type="com.obnefen.eas.management3.datamodel.GroupPrincipal">
  <tr><td><input type="checkbox" name="groupPrincipals.deleteElement[<%= i %>]" value="true"/></td>
      <td><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>"><%= esc(row.getGroupName()) %></a></td>
      <td><% for (int u = 0; row.getUsers() != null && u < row.getUsers().length; u++) { %><%= esc(row.getUsers()[u]) %> <% } %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="createGroup">New group</button>
<button type="submit" name="event" value="deleteGroup">Delete groups</button>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
