package com.mb.model;

public class CheckItem {
	public int height;
	public int width;

}
