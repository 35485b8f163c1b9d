/*
 * Contract for exporting main, extension and synonym dictionaries, each taking a DictionaryDTO and
 * returning a boolean.
 */
package com.calvatro.search.backend.interfaces.read;

import com.calvatro.search.backend.model.dto.DictionaryDTO;

public interface SOASearchBackendService {

	public boolean exportMainDict(DictionaryDTO dictionaryDTO);

	public boolean exportExtendDict(DictionaryDTO dictionaryDTO);

	public boolean exportSynonymyDict(DictionaryDTO dictionaryDTO);
}
