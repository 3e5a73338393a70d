<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.security.GroupForm" %>
<% GroupForm f = (GroupForm) session.getAttribute("groupForm"); boolean creating = f.getName() == null || f.getName().length() == 0; %>
<h2>Group</h2>
<html:form action="/group">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Members</td><td><html:select property="users" multiple="true" size="5"><html:options property="availableUsers"/></html:select></td></tr>
</table>
<% if (creating) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
