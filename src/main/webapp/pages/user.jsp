<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.security.UserForm" %>
<% UserForm f = (UserForm) session.getAttribute("userForm"); %>
<h2>User</h2>
<html:form action="/user">
<table>
  <tr><td class="label">Name</td><td><% if (f.isCreate()) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Password</td><td><html:password property="password"/></td></tr>
  <tr><td class="label">Groups</td><td><html:select property="groups" multiple="true" size="5"><html:options property="availableGroups"/></html:select></td></tr>
</table>
<% if (f.isCreate()) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
