package com.velralix.c;

public interface c_2 {

	void a();
}
