<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.jdbc.JDBCDataSourceForm,com.obnefen.eas.api.management.model.DriverPropertyInfo" %>
<% JDBCDataSourceForm f = (JDBCDataSourceForm) session.getAttribute("jdbcDataSourceForm"); boolean creating = f.getExistingNames() != null; %>
<h2>JDBC data source</h2>
<html:form action="/jdbcdatasource">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Description</td><td><html:text property="description"/></td></tr>
  <tr><td class="label">JNDI name</td><td><html:text property="jndiName"/></td></tr>
  <tr><td class="label">Driver class</td><td><html:select property="driverClass" onchange="sendEvent(this.form, 'driverClassChanged')"><html:options property="jdbcDrivers"/></html:select>
      <button type="submit" name="event" value="scan">Scan for drivers</button></td></tr>
  <tr><td class="label">CMP type mapping</td><td><html:select property="cmpTypeMapping"><html:options property="cmpTypeMappings"/></html:select></td></tr>
  <% if (!f.isDataSource()) { %>
  <tr><td class="label">URL</td><td><html:text property="url" size="50"/> <html:errors property="url"/></td></tr>
  <tr><td class="label">User</td><td><html:text property="username"/></td></tr>
  <tr><td class="label">Password</td><td><html:password property="password" redisplay="true"/></td></tr>
  <% } %>
</table>
<h3>Driver properties</h3>
<table class="list">
  <tr><th>Property</th><th>Value</th><th>Description</th></tr>
<%
  DriverPropertyInfo[] infos = f.getDriverPropertyInfo();
  for (int k = 0; infos != null && k < infos.length; k++) {
    String key = infos[k].getName();
    if (!f.isDataSource() && (JDBCDataSourceForm.URL_PROPERTY_NAME.equals(key) || JDBCDataSourceForm.USER_PROPERTY_NAME.equals(key) || JDBCDataSourceForm.PASSWORD_PROPERTY_NAME.equals(key))) continue;
%>
  <tr><td><%= esc(key) %><%= infos[k].isRequired() ? " *" : "" %></td>
      <td><input type="text" name="dataSourceProperties(<%= esc(key) %>)" value="<%= esc(f.getDataSourceProperties(key)) %>"/></td>
      <td><%= esc(infos[k].getDescription()) %></td></tr>
<% } %>
</table>
<% if (f.getTestDriverMessage() != null) { %><p class="message"><%= esc(f.getTestDriverMessage()) %></p><% } %>
<button type="submit" name="event" value="test">Test</button>
<button type="submit" name="event" value="save">Save</button>
<% if (!f.isDataSource()) { %><button type="submit" name="event" value="next">Pool settings</button><% } %>
<% if (!creating) { %><button type="submit" name="event" value="delete">Delete</button>
<a href="<%= request.getContextPath() %>/jdbcdatasource.do?event=initCreate">New data source</a><% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
