<%@ include file="/pages/header.jspf" %>
<h2>ORB</h2>
<html:form action="/orb">
<table>
  <tr><td class="label">Thread pool</td><td><html:select property="threadPoolName"><html:options property="availableThreadPoolNames"/></html:select></td></tr>
  <tr><td class="label">Acceptor thread pool</td><td><html:select property="acceptorThreadPoolName"><html:options property="availableThreadPoolNames"/></html:select></td></tr>
</table>
<button type="submit" name="event" value="save">Save</button>
</html:form>
<%@ include file="/pages/footer.jspf" %>
