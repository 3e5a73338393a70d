<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.security.SSLKeyStore" %>
<h2>SSL trust stores</h2>
<html:form action="/ssltruststores">
<table class="list">
  <tr><th>Delete</th><th>Name</th><th>Path</th><th>Certificates</th></tr>
  <logic:iterate id="row" name="sslKeyStoresForm" property="list.elements" indexId="i" type="com.obnefen.eas.security.SSLKeyStore">
  <tr><td><input type="checkbox" name="list.deleteElement[<%= i %>]" value="true"/></td>
      <td><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>"><%= esc(row.getName()) %></a></td>
      <td><%= esc(row.getPath()) %></td>
      <td><%
        if (row.getKeyStore() != null) {
          for (Enumeration aliases = row.getKeyStore().aliases(); aliases.hasMoreElements(); ) {
            String alias = (String) aliases.nextElement();
      %><div class="value"><a href="<%= request.getContextPath() %>/<%= esc(row.getLink()) %>&amp;alias=<%= URLEncoder.encode(alias, "UTF-8") %>"><%= esc(alias) %></a></div><%
          }
        }
      %></td></tr>
  </logic:iterate>
</table>
<button type="submit" name="event" value="delete">Delete</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
