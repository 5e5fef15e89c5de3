package com.velralix.d;

import com.velralix.bean.User;

public class UserManager {

	public static User getUser() {
		return a_2.a();
	}
}
