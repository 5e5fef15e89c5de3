/*
 * Holds a list of ModuleList entries plus one separate ModuleList, module_more, both returned as
 * stored.
 */
package com.velralix.bean;

import java.util.List;

public class NewsHomeV5 {

	private List<ModuleList> module_list;
	private ModuleList module_more;

	public List<ModuleList> getModule_list() {
		return module_list;
	}

	public ModuleList getModule_more() {
		return module_more;
	}
}
