<%@ include file="/pages/header.jspf" %>
<h2>JDBC data source: pool settings</h2>
<html:form action="/jdbcdatasource">
<table>
  <tr><td class="label">Name</td><td><bean:write name="jdbcDataSourceForm" property="name"/></td></tr>
  <tr><td class="label">Loader class</td><td><html:text property="obnefenLoaderClassname" size="50"/></td></tr>
  <tr><td class="label">Max connections</td><td><html:text property="maxConnections"/></td></tr>
  <tr><td class="label">Idle timeout</td><td><html:text property="idleTimeout"/></td></tr>
  <tr><td class="label">Time to live</td><td><html:text property="timeToLive"/></td></tr>
  <tr><td class="label">Prepared statement cache size</td><td><html:text property="preparedStatementCacheSize"/></td></tr>
</table>
<button type="submit" name="event" value="save">Save</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
