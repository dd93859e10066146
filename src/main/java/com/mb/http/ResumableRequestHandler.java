/*
 * Prepares a resumable download by asking the server only for the bytes the target file lacks.
 */
package com.mb.http;

import org.apache.http.client.methods.HttpUriRequest;

public abstract class ResumableRequestHandler extends FileResponseHandler
{
	private long downloadedBytes;
	private boolean resumed;

	/**
	 * If the target file exists and is writable, its length becomes the offset. A 2048-byte file
	 * sets Range to bytes=2048- and marks the download resumed, while an offset of zero leaves the
	 * request unchanged.
	 */
	public void addRangeHeader(
			HttpUriRequest paramHttpUriRequest) {
		if ((this.targetFile.exists()) && (this.targetFile.canWrite()))
			this.downloadedBytes = this.targetFile.length();
		if (this.downloadedBytes > 0L) {
			this.resumed = true;
			paramHttpUriRequest.setHeader("Range", "bytes="
					+ this.downloadedBytes + "-");
		}
	}
}
