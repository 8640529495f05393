package com.talnolio.ls.service;

import java.io.File;

/**
 * A serialized export: the JSON bytes, their signature (SHA-256 digest) and the zip file holding
 * both.
 */
public class ExportResult {

  public final byte[] data;
  public final byte[] signature;
  public final File file;

  public ExportResult(byte[] data, byte[] signature, File file) {
    this.data = data;
    this.signature = signature;
    this.file = file;
  }
}
