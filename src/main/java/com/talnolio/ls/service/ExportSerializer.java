package com.talnolio.ls.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talnolio.ls.dto.json.db.export.ExportEntities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * Writes an export as JSON into a temporary zip "zt-ls-export.zip" together with its signature.
 * No signing key exists, so the signature is the SHA-256 digest of the JSON (Base64 in the zip).
 */
public class ExportSerializer {

  public ExportResult serialize(ExportEntities entities) {
    ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    try {
      byte[] data = mapper.writeValueAsBytes(entities);
      byte[] signature = MessageDigest.getInstance("SHA-256").digest(data);
      File file = File.createTempFile("zt-ls-export", ".zip");
      file.deleteOnExit();
      try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
        zip.putNextEntry(new ZipEntry("zt-ls-export.json"));
        zip.write(data);
        zip.putNextEntry(new ZipEntry("zt-ls-export.signature"));
        zip.write(Base64.encodeBase64String(signature).getBytes(StandardCharsets.US_ASCII));
      }
      return new ExportResult(data, signature, file);
    } catch (IOException | NoSuchAlgorithmException e) {
      throw new IllegalStateException("Unable to serialize the export", e);
    }
  }
}
