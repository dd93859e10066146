package com.mb.model;

/**
 * version defaults to an empty string, while fileName starts null.
 */
public class VersionInfo {
	public String version = "";
	public String fileName;
}
