/*
 * Flow card that carries the shared item fields plus its own list of ModuleListItem entries.
 */
package com.velralix.bean;

import java.util.List;

public class FlowDataItem extends BaseModuleItem {

	private List<ModuleListItem> list;

	public List<ModuleListItem> getList() {
		return list;
	}
}
