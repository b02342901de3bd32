/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

import com.e1c.chassis.gears.bytesize.ByteSize;

import java.math.BigInteger;

/**
 * When a handler's log file is rotated and how many files are kept.
 */
public class RotationConfig {

	private RotationPeriod period;
	private Integer filesCount;
	/** Rotated at 10 MB unless set. */
	private ByteSize fileSize = ByteSize.fromMBytes(BigInteger.TEN);

	public RotationPeriod getPeriod() {
		return period;
	}

	public void setPeriod(RotationPeriod period) {
		this.period = period;
	}

	public Integer getFilesCount() {
		return filesCount;
	}

	public void setFilesCount(Integer filesCount) {
		this.filesCount = filesCount;
	}

	public ByteSize getFileSize() {
		return fileSize;
	}

	public void setFileSize(ByteSize fileSize) {
		this.fileSize = fileSize;
	}
}
