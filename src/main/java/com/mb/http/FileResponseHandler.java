/*
 * A binary handler that adds a target file field for subclasses.
 */
package com.mb.http;

import java.io.File;

public abstract class FileResponseHandler extends BinaryResponseHandler {
	protected File targetFile;
}
