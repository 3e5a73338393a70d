<%@ include file="/pages/header.jspf" %>
<h2>Management Console</h2>
<p>Server <%= esc(treeRoot == null ? null : treeRoot.getServerName()) %> in domain <%= esc(treeRoot == null ? null : treeRoot.getDomainName()) %>.
Open a node of the tree and choose a resource.</p>
<%@ include file="/pages/footer.jspf" %>
