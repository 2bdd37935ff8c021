package com.quatelor.nav.appdata;

import com.quatelor.nav.appdata.exceptions.AppDataEntryNotFoundException;
import com.quatelor.nav.appdata.exceptions.AppDataException;

import java.util.Collection;

/**
 * Key-value store of application data addressed by appDataId. Every failure surfaces as
 * AppDataException or a subclass, except delete and contains, which report absence through their
 * return value. T in save and load is unbounded, so the Serializable requirement is not checked at
 * compile time and only shows up at runtime.
 */
public interface AppData {

  /**
   * Saves an appData with a given appDataId. If a entry with the appDataId already exists, the
   * entry is overwritten. Otherwise a new entry is created.
   *
   * @param appDataId unique Id for appData
   * @param obj object from type T implementing Serializable
   * @throws AppDataException
   */
  <T> void save(String appDataId, T obj) throws AppDataException;

  /**
   * Deletes an appData entry from system. If the entry does not exists, the method returns false.
   *
   * @param appDataId unique Id for appData
   * @return true if the entry was deleted, false otherwise.
   */
  boolean delete(String appDataId);

  /**
   * Returns the appData with the specified appDataId. If the entry is not found,
   * AppDataEntryNotFoundException is thrown. If a type mismatch is present,
   * AppDataTypeMisMatchException is thrown.
   *
   * @param appDataId unique Id for appData
   * @param type Type of the appData expected.
   * @return Object of type T.
   * @throws AppDataException
   */
  <T> T load(String appDataId, Class<T> type) throws AppDataException;

  /**
   * Returns the meta data for the entry with the specified appDataId.
   *
   * @param appDataId unique Id for appData
   * @return meta data of the entry
   * @throws AppDataEntryNotFoundException if no entry exists for the appDataId
   */
  AppDataInfo getMetaData(String appDataId) throws AppDataEntryNotFoundException;

  /**
   * Returns a collection with the meta Data for all appDataEntries in the database.
   *
   * @return Collection of AppDataInfo
   */
  Collection<AppDataInfo> getAllMetaData();

  /**
   * Check if an entry is present for a specific appDataId
   * 
   * @param appDataId the unique id for the appData
   * @return true if an entry is present, false otherwise
   */
  boolean contains(String appDataId);

}
