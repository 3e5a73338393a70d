<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.security.CertificateForm" %>
<% CertificateForm f = (CertificateForm) session.getAttribute("certificateForm");
   boolean trustStore = "TrustStore".equals(f.getKeyStoreType());
   boolean creating = f.getAvailableAlgorithms() != null && f.getAvailableAlgorithms().length > 0; %>
<h2>Certificate</h2>
<html:form action="/certificate">
<html:hidden property="keyStoreType"/>
<html:hidden property="keyStoreName"/>
<table>
  <tr><td class="label"><%= trustStore ? "Trust store" : "Key store" %></td><td><bean:write name="certificateForm" property="keyStoreName" ignore="true"/></td></tr>
<% if (creating) { %>
  <tr><td class="label">Alias</td><td><html:text property="name"/> <html:errors property="name"/></td></tr>
  <tr><td class="label">Department</td><td><html:text property="department"/></td></tr>
  <tr><td class="label">Organisation</td><td><html:text property="organisation"/></td></tr>
  <tr><td class="label">City</td><td><html:text property="city"/></td></tr>
  <tr><td class="label">Zip</td><td><html:text property="zip"/></td></tr>
  <tr><td class="label">Country</td><td><html:text property="country"/></td></tr>
  <tr><td class="label">E-mail</td><td><html:text property="email"/></td></tr>
  <tr><td class="label">Key algorithm</td><td><html:select property="algorithm" onchange="sendEvent(this.form, 'algorithmChanged')"><html:options property="availableAlgorithms"/></html:select></td></tr>
  <tr><td class="label">Key size</td><td><html:text property="keysize"/></td></tr>
  <tr><td class="label">Signature algorithm</td><td><html:select property="signAlgorithm"><html:options property="availableSignAlgorithms"/></html:select></td></tr>
  <tr><td class="label">Valid (months)</td><td><html:text property="validMonths"/></td></tr>
  <tr><td class="label">Certificate password</td><td><html:password property="password"/></td></tr>
  <tr><td class="label">Store password</td><td><html:password property="keyStorePassword"/></td></tr>
</table>
<button type="submit" name="event" value="<%= trustStore ? "createForTrustStore" : "createForKeyStore" %>">Create</button>
<% } else { %>
  <tr><td class="label">Alias</td><td><html:text property="name"/></td></tr>
  <tr><td class="label">Store password</td><td><html:password property="password"/></td></tr>
</table>
<button type="submit" name="event" value="<%= trustStore ? "deleteFromTrustStore" : "deleteFromKeyStore" %>">Delete</button>
<a href="<%= request.getContextPath() %>/certificate.do?event=initCreate&amp;keyStoreType=<%= esc(f.getKeyStoreType()) %>">New certificate</a>
<% } %>
</html:form>
<%@ include file="/pages/footer.jspf" %>
