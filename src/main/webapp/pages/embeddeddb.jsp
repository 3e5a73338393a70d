<%@ include file="/pages/header.jspf" %>
<h2>Embedded database</h2>
<html:form action="/embeddeddb">
<table>
  <tr><td class="label">Enabled</td><td><html:checkbox property="enabled" onclick="sendEvent(this.form, 'enabledChanged')"/></td></tr>
  <tr><td class="label">Port</td><td><html:text property="port"/></td></tr>
</table>
<button type="submit" name="event" value="save">Save</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
