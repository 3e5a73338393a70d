/*
 * Stands in for the application server: one CMP type mapping (Java type -> SQL type), in memory.
 */
package com.obnefen.eas.jdbcpool.management;

import java.util.Properties;

public class CMPTypeMappingMO implements CMPTypeMappingMOMBean
{
	protected String description;
	protected Properties typeMap;

	public CMPTypeMappingMO(String description, Properties typeMap)
	{
		this.description = description;
		this.typeMap = typeMap;
	}

	public String getDescription()
	{
		return description;
	}

	public Properties getTypeMap()
	{
		return (Properties) typeMap.clone();
	}
}
