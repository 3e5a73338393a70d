package com.obnefen.eas.management3;

/**
 * One entry of the navigation bar that ManagementAction.init keeps in the session. A null link
 * shows the text only.
 */
public class NavigationBarItem {

    protected String text;
    protected String link;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
