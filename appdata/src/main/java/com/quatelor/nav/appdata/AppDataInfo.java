package com.quatelor.nav.appdata;

import java.sql.Timestamp;

/**
 * Metadata for one stored entry, as returned by AppData.getMetaData and getAllMetaData.
 */
public interface AppDataInfo {

  String getAppDataId();

  /**
   *
   * @return the datatype specified by the objects toString() method during serialization
   */
  String getDataType();

  Timestamp getLastModified();

}
