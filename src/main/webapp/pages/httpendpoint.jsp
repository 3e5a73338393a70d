<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.http.HTTPEndPointForm" %>
<% HTTPEndPointForm f = (HTTPEndPointForm) session.getAttribute("httpEndPointForm"); boolean creating = f.getExistingNames() != null; %>
<h2>HTTP endpoint</h2>
<html:form action="/httpendpoint">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Description</td><td><html:text property="description"/></td></tr>
  <tr><td class="label">Default host</td><td><html:text property="defaultHost"/></td></tr>
  <tr><td class="label">Virtual host</td><td><html:text property="virtualHost"/></td></tr>
  <tr><td class="label">HTTP enabled</td><td><html:checkbox property="httpEnabled" onclick="sendEvent(this.form, 'httpEnabledChanged')"/></td></tr>
  <% if (f.isHttpEnabled()) { %>
  <tr><td class="label">HTTP port</td><td><html:text property="httpPort"/></td></tr>
  <tr><td class="label">HTTP backlog</td><td><html:text property="httpBacklog"/></td></tr>
  <% } %>
  <tr><td class="label">HTTPS enabled</td><td><html:checkbox property="httpsEnabled" onclick="sendEvent(this.form, 'httpsEnabledChanged')"/></td></tr>
  <% if (f.isHttpsEnabled()) { %>
  <tr><td class="label">HTTPS port</td><td><html:text property="httpsPort"/></td></tr>
  <tr><td class="label">HTTPS backlog</td><td><html:text property="httpsBacklog"/></td></tr>
  <% } %>
  <tr><td class="label">AJP 1.3 enabled</td><td><html:checkbox property="ajpv13Enabled" onclick="sendEvent(this.form, 'ajpv13EnabledChanged')"/></td></tr>
  <tr><td class="label">Key store</td><td><html:select property="keyStoreName"><html:options property="availableKeyStores"/></html:select></td></tr>
  <tr><td class="label">Key store password</td><td><html:password property="keyStorePassword" redisplay="true"/></td></tr>
  <tr><td class="label">Trust store</td><td><html:select property="trustStoreName"><html:options property="availableTrustStores"/></html:select></td></tr>
  <tr><td class="label">Trust store password</td><td><html:password property="trustStorePassword" redisplay="true"/></td></tr>
  <tr><td class="label">Username attribute</td><td><html:text property="usernameAttribute"/></td></tr>
  <tr><td class="label">SSL protocol</td><td><html:text property="sslProtocol"/></td></tr>
  <tr><td class="label">Require confidentiality</td><td><html:checkbox property="requireConfidentiality"/></td></tr>
  <tr><td class="label">Require integrity</td><td><html:checkbox property="requireIntegrity"/></td></tr>
  <tr><td class="label">Require trust in client</td><td><html:checkbox property="requireTrustInClient"/></td></tr>
  <tr><td class="label">Require trust in server</td><td><html:checkbox property="requireTrustInServer"/></td></tr>
</table>
<% if (creating) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
