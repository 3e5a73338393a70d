<%@ include file="/pages/header.jspf" %>
<%@ page import="com.obnefen.eas.management3.struts.threadpool.ThreadPoolForm,com.obnefen.eas.management.kernlet.ThreadPoolSample" %>
<% ThreadPoolForm f = (ThreadPoolForm) session.getAttribute("threadPoolForm"); boolean creating = f.getExistingNames() != null; %>
<h2>Thread pool</h2>
<html:form action="/threadpool">
<table>
  <tr><td class="label">Name</td><td><% if (creating) { %><html:text property="name"/><% } else { %><html:hidden property="name" write="true"/><% } %> <html:errors property="name"/></td></tr>
  <tr><td class="label">Description</td><td><html:text property="description"/></td></tr>
  <tr><td class="label">Max threads</td><td><html:text property="maxThreadCount"/></td></tr>
</table>
<% if (creating) { %>
<button type="submit" name="event" value="create">Create</button>
<% } else { %>
<button type="submit" name="event" value="save">Save</button>
<button type="submit" name="event" value="delete">Delete</button>
<button type="submit" name="event" value="statistics">Statistics</button>
<% } %>
</html:form>
<% if (!creating && f.getThreadPoolDatasetProducer() != null) { %>
<h3>Statistics</h3>
<table class="list">
  <tr><th>Time</th><th>Max threads</th></tr>
<% for (Iterator it = f.getThreadPoolDatasetProducer().getSamples().iterator(); it.hasNext(); ) { ThreadPoolSample sample = (ThreadPoolSample) it.next(); %>
  <tr><td><%= esc(sample.getTime()) %></td><td><%= sample.getMaxThreadCount() %></td></tr>
<% } %>
</table>
<% } %>
<%@ include file="/pages/footer.jspf" %>
