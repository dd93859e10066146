package com.mb.model;

public class VersionInfo {
	public String key;
	public String value;
}
