<%@ include file="/pages/header.jspf" %>
<h2>SSL defaults</h2>
<table>
  <tr><td class="label">Key store file</td><td><bean:write name="sslForm" property="defaultKeystoreFile" ignore="true"/></td></tr>
  <tr><td class="label">Key store type</td><td><bean:write name="sslForm" property="defaultKeystoreType" ignore="true"/></td></tr>
  <tr><td class="label">Key manager</td><td><bean:write name="sslForm" property="defaultKeymanager" ignore="true"/></td></tr>
  <tr><td class="label">Trust store file</td><td><bean:write name="sslForm" property="defaultTruststoreFile" ignore="true"/></td></tr>
  <tr><td class="label">SSL protocol</td><td><bean:write name="sslForm" property="defaultSslProtocol" ignore="true"/></td></tr>
  <tr><td class="label">Username attribute</td><td><bean:write name="sslForm" property="defaultUsernameAttribute" ignore="true"/></td></tr>
  <tr><td class="label">Require confidentiality</td><td><bean:write name="sslForm" property="defaultRequireConfidentiality"/></td></tr>
  <tr><td class="label">Require integrity</td><td><bean:write name="sslForm" property="defaultRequireIntegrity"/></td></tr>
  <tr><td class="label">Require trust in client</td><td><bean:write name="sslForm" property="defaultRequireTrustInClient"/></td></tr>
  <tr><td class="label">Require trust in server</td><td><bean:write name="sslForm" property="defaultRequireTrustInServer"/></td></tr>
  <tr><td class="label">Key exchange</td><td><logic:notEmpty name="sslForm" property="defaultKeyExchange"><logic:iterate id="v" name="sslForm" property="defaultKeyExchange"><div class="value"><%= esc(v) %></div></logic:iterate></logic:notEmpty></td></tr>
  <tr><td class="label">Hash</td><td><logic:notEmpty name="sslForm" property="defaultHash"><logic:iterate id="v" name="sslForm" property="defaultHash"><div class="value"><%= esc(v) %></div></logic:iterate></logic:notEmpty></td></tr>
  <tr><td class="label">Crypt</td><td><logic:notEmpty name="sslForm" property="defaultCrypt"><logic:iterate id="v" name="sslForm" property="defaultCrypt"><div class="value"><%= esc(v) %></div></logic:iterate></logic:notEmpty></td></tr>
</table>
<%@ include file="/pages/footer.jspf" %>
