/*
 * Stands in for the application server: the management tool command that creates a security
 * realm.
 */
package com.obnefen.eas.api.commands;

import java.util.Properties;

public interface RealmCreateCommand extends RealmChangeCommand
{
}
