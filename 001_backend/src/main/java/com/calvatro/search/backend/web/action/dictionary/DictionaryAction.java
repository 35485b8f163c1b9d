/*
 * Web endpoints for three per-company search dictionaries: main terms, extend entries (a key term
 * with values) and synonym groups, all read and written through the two managers. Most list, add,
 * update and export endpoints put the DomainContainer company id on the incoming object before
 * calling a manager. Adding or updating an extend or synonym entry also copies each of its words
 * into the main dictionary through addExtendToMain or addSynonymyToMain. The import endpoints load
 * rows from fixed .dic files under env, and the export endpoints overwrite .dic files there with
 * database contents. Every endpoint catches its own errors, logs them and answers with a failure
 * object.
 */
package com.calvatro.search.backend.web.action.dictionary;

import com.calvatro.search.backend.business.read.manage.DictionaryReadManage;
import com.calvatro.search.backend.business.write.manage.DictionaryWriteManage;
import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.model.dto.DictionaryDTO;
import com.calvatro.search.backend.web.util.BaseAction;
import com.calvatro.user.client.api.DomainContainer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 字典管理
 */
@Controller
@RequestMapping(value = "/dictionarySource")
public class DictionaryAction extends BaseAction {

	@Resource
	private DictionaryReadManage dictionaryReadManage;
	@Resource
	private DictionaryWriteManage dictionaryWriteManage;

	private static Logger log = LoggerFactory.getLogger(DictionaryAction.class);

	/**
	 * Base directory for the import and export files, taken from the global.config.path system
	 * property, with /env used when the property is unset.
	 */
	private final String env = System.getProperty("global.config.path", "/env");

	@RequestMapping(value = "/addMainDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object addMainDict(@RequestBody MainDict mainDict) {
		// The company is set before the duplicate lookup, so the check is scoped to that company.
		Long companyId = DomainContainer.getCompanyId();
		mainDict.setCompanyId(companyId);
		try {
			Integer isExisting = dictionaryReadManage.isExistingMinDict(mainDict);
			// The term is saved only when the lookup returns 0. Any other value is reported as a
			// duplicate, and a null result throws on intValue and is reported as an add failure.
			if (isExisting.intValue() == 0) {
				dictionaryWriteManage.saveMainDict(mainDict);
				log.info("新增词典成功" + mainDict.toString());
				return successReturnObject("新增词典成功");
			}
			return failReturnObject("该词已经存在");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("新增词典信息失败");
		}
	}

	@RequestMapping(value = "/getMainDictList.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object getMainDictList(@RequestBody DictionaryDTO dictionaryDTO) {
		try {
			dictionaryDTO.setCompanyId(DomainContainer.getCompanyId());
			List<MainDict> mainDictList = dictionaryReadManage.getAllMainDict(dictionaryDTO);
			// The count uses the same DTO filter as the list query, so the client gets both the
			// returned rows and the total number of matches.
			int total = dictionaryReadManage.countMainDict(dictionaryDTO);
			log.info("查询词典成功" + dictionaryDTO.toString());
			return successReturnObject(mainDictList, total);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("查询词典信息失败");
		}
	}

	@RequestMapping(value = "/deleteMainDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object deleteMainDict(@RequestBody Long id) {
		try {
			dictionaryWriteManage.deleteMainDict(id);
			return successReturnObject("删除词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("刪除词典失败");

		}
	}

	@RequestMapping(value = "/updateMainDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object updateMainDict(@RequestBody MainDict mainDict) {
		try {
			mainDict.setCompanyId(DomainContainer.getCompanyId());
			Long id = mainDict.getId();
			Integer isExisting = dictionaryReadManage.isExistingMinDict(mainDict);
			// The update is refused only when the lookup returns a value other than this record's
			// own id. For example, editing record 7 goes ahead when the lookup returns 7, but is a
			// duplicate when it returns 3. A null lookup result also lets the update proceed.
			if (isExisting != null && id.intValue() != isExisting.intValue()) {
				return failReturnObject("该词已经存在");
			} else {
				dictionaryWriteManage.updateMainDict(mainDict);
				log.info("修改词典成功" + mainDict.toString());
				return successReturnObject("修改词典成功");
			}
		} catch (Throwable e) {
			log.error(e.getMessage(), e);
			return failReturnObject("修改词典信息失败");
		}

	}

	@RequestMapping(value = "/addExtendDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object addExtendDict(@RequestBody ExtendDict extendDict) {
		extendDict.setCompanyId(DomainContainer.getCompanyId());
		try {
			boolean isExisting = dictionaryReadManage.isExistingExtendDict(extendDict);
			if (!isExisting) {
				// The extend row goes to saveExtendDict before linking starts. If addExtendToMain
				// throws, for example because values is null, the caller gets a failure even
				// though the save call has already run.
				dictionaryWriteManage.saveExtendDict(extendDict);
				// 与主词典联动
				addExtendToMain(extendDict);
				log.info("新增词典成功" + extendDict.toString());
				return successReturnObject("新增词典成功");
			}
			return failReturnObject("该词已经存在");

		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("新增词典信息失败");
		}
	}

	@RequestMapping(value = "/getExtendDictList.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object getExtendDictList(@RequestBody DictionaryDTO dictionaryDTO) {
		try {
			dictionaryDTO.setCompanyId(DomainContainer.getCompanyId());
			List<ExtendDict> extendDictList = dictionaryReadManage.getAllExtendDict(dictionaryDTO);
			int total = dictionaryReadManage.countExtendDict(dictionaryDTO);
			log.info("查询词典成功" + dictionaryDTO.toString());
			return successReturnObject(extendDictList, total);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("查询词典信息失败");
		}
	}

	@RequestMapping(value = "/deleteExtendDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object deleteExtendDict(@RequestBody Long id) {
		try {
			dictionaryWriteManage.deleteExtendDict(id);
			return successReturnObject("删除词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("刪除词典失败");
		}
	}

	@RequestMapping(value = "/updateExtendDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object updateSynonymyDict(@RequestBody ExtendDict extendDict) {
		try {
			extendDict.setCompanyId(DomainContainer.getCompanyId());
			dictionaryWriteManage.updateExtendDict(extendDict);
			// 与主词典联动
			addExtendToMain(extendDict);
			log.info("修改词典成功" + extendDict.toString());
			return successReturnObject("修改词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("修改词典信息失败");
		}
	}

	@RequestMapping(value = "/addSynonymyDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object addSynonymyDict(@RequestBody SynonymyDict synonymyDict) {
		synonymyDict.setCompanyId(DomainContainer.getCompanyId());
		try {
			// Same flow as addExtendDict: the duplicate check, then the save, then linking the
			// group's words into the main dictionary.
			boolean isExisting = dictionaryReadManage.isExistingSynonymyDict(synonymyDict);
			if (!isExisting) {
				dictionaryWriteManage.saveSynonymyDict(synonymyDict);
				// 与主词典联动
				addSynonymyToMain(synonymyDict);
				log.info("新增词典成功" + synonymyDict.toString());
				return successReturnObject("新增词典成功");
			}
			return failReturnObject("该词已经存在");

		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("新增词典信息失败");
		}
	}

	@RequestMapping(value = "/getSynonymyDictList.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object getSynonymyDictList(@RequestBody DictionaryDTO dictionaryDTO) {
		try {
			dictionaryDTO.setCompanyId(DomainContainer.getCompanyId());
			List<SynonymyDict> synonymyDictList = dictionaryReadManage.getAllSynonymyDict(dictionaryDTO);
			int total = dictionaryReadManage.countSynonymyDict(dictionaryDTO);
			log.info("查询词典成功" + dictionaryDTO.toString());
			return successReturnObject(synonymyDictList, total);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("查询词典信息失败");
		}
	}

	@RequestMapping(value = "/deleteSynonymyDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object deleteSynonymyDict(@RequestBody Long id) {
		try {
			dictionaryWriteManage.deleteSynonymyDict(id);
			return successReturnObject("删除词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("刪除词典失败");
		}
	}

	/**
	 * 修改同义词库
	 */
	@RequestMapping(value = "/updateSynonymyDict.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object updateSynonymyDict(@RequestBody SynonymyDict synonymyDict) {
		try {
			// The existence check runs before any company id is set, so it sees whatever company
			// id the request body carried. When no match is found, the record gets the current
			// company and is updated and linked. Otherwise it is updated as sent, with no company
			// id set and no linking.
			boolean isExisting = dictionaryReadManage.isExistingSynonymyDict(synonymyDict);
			if (!isExisting) {
				synonymyDict.setCompanyId(DomainContainer.getCompanyId());
				dictionaryWriteManage.updateSynonymyDict(synonymyDict);
				// 与主词典联动
				addSynonymyToMain(synonymyDict);
			} else {
				dictionaryWriteManage.updateSynonymyDict(synonymyDict);
			}
			log.info("修改词典成功" + synonymyDict.toString());
			return successReturnObject("修改词典成功");  
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("修改词典信息失败");
		}

	}

	/**
	 * 导入主词典
	 */
	@RequestMapping(value = "/importMain.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object importMain() {
		// Reads main.dic from a fixed path under env one line at a time, strips any U+FEFF
		// byte-order mark and surrounding whitespace, and collects each line as a term. No
		// duplicate check runs here, and blank lines become empty terms.
		BufferedReader br = null;
		try {
			List<MainDict> list = new LinkedList<>();
			br = new BufferedReader(new InputStreamReader(new FileInputStream(env + "/search-backend/search-backend-business/main.dic"), "UTF-8"));
			String word = "";
			while ((word = br.readLine()) != null) {
				MainDict mainDict = new MainDict();
				mainDict.setTerm(word.replace("\uFEFF", "").trim());
				mainDict.setCompanyId(DomainContainer.getCompanyId());
				list.add(mainDict);
			}
			// The batch save runs only after the whole file is read, so an error while reading
			// saves nothing.
			dictionaryWriteManage.batchSaveMainDict(list);
			return successReturnObject("导入主词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("IOException");
		} finally {
			if (br != null)
				try {
					br.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
		}
	}

	/**
	 * 导入同义词典
	 */
	@RequestMapping(value = "/importSynonymy.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object importSynonymy() {
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(env + "/search-backend/search-backend-business/synonymy.dic"), "UTF-8"));
			String word = "";
			while ((word = br.readLine()) != null) {
				SynonymyDict synonymyDict = new SynonymyDict();
				synonymyDict.setTerms(word.replace("\uFEFF", "").trim());
				synonymyDict.setCompanyId(DomainContainer.getCompanyId());
				// Each line is passed to saveSynonymyDict as soon as it is read, so an error
				// partway through comes after the earlier lines were already sent. Imported groups
				// are not linked into the main dictionary.
				dictionaryWriteManage.saveSynonymyDict(synonymyDict);
			}
			return successReturnObject("导入同义词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("IOException");
		} finally {
			if (br != null)
				try {
					br.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
		}

	}

	/**
	 * 导入扩展词典
	 */
	@RequestMapping(value = "/importExtend.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object importExtend() {
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(env + "/search-backend/search-backend-business/extend.dic"), "UTF-8"));
			String word = "";
			while ((word = br.readLine()) != null) {
				// Only the first two parts of the split are used. The line a=b,c gives key a and
				// values b,c, and a=b=c gives values b and drops c. A line without = yields one
				// part and is skipped.
				String[] words = word.replace("\uFEFF", "").split("=");
				if (words.length < 2) {
					continue;
				}
				ExtendDict extendDict = new ExtendDict();
				extendDict.setCompanyId(DomainContainer.getCompanyId());
				extendDict.setKeyTerm(words[0].trim());
				extendDict.setValuesTerm(words[1].trim());
				dictionaryWriteManage.saveExtendDict(extendDict);
			}
			return successReturnObject("导入扩展词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("IOException");
		} finally {
			if (br != null)
				try {
					br.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
		}
	}

	/**
	 * 导出主词典
	 */
	@RequestMapping(value = "/exportMain.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object exportMain(@RequestBody DictionaryDTO dictionaryDTO) {
		BufferedWriter writer = null;
		dictionaryDTO.setCompanyId(DomainContainer.getCompanyId());
		try {
			// Exports go to search/config under env, a different directory from the one the import
			// endpoints read. The file is opened and truncated before the query runs, so a failing
			// query leaves it empty.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File((env + "/search/config/ik/main.dic"))), "UTF-8"));
			List<MainDict> mainDictList = dictionaryReadManage.getAllMainDict(dictionaryDTO);
			for (MainDict mainDict : mainDictList) {
				// Terms are written as stored, with no trimming, one per line.
				writer.write(mainDict.getTerm() + "\n");
			}
			// This close flushes the buffer before success is reported. The second close in the
			// finally block then has no effect.
			writer.close();
			return successReturnObject("导出主词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("IOException");
		} finally {
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}

		}

	}

	/**
	 * 导出扩展词典
	 */
	@RequestMapping(value = "/exportExtend.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object exportExtend(@RequestBody DictionaryDTO dictionaryDTO) {
		BufferedWriter writer = null;
		dictionaryDTO.setCompanyId(DomainContainer.getCompanyId());
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File((env + "/search/config/extend.dic"))), "UTF-8"));
			List<ExtendDict> extendDictList = dictionaryReadManage.getAllExtendDict(dictionaryDTO);
			for (ExtendDict extendDict : extendDictList) {
				// Each entry becomes one key=values line, the format that importExtend splits back
				// apart.
				writer.write(extendDict.getKeyTerm() + "=" + extendDict.getValuesTerm() + "\n");
			}
			writer.close();
			return successReturnObject("导出扩展词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("IOException");
		} finally {
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}

		}

	}

	/**
	 * 导出同义词典
	 */
	@RequestMapping(value = "/exportSynonymy.do", consumes = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public Object exportSynonymy(@RequestBody DictionaryDTO dictionaryDTO) {
		BufferedWriter writer = null;
		dictionaryDTO.setCompanyId(DomainContainer.getCompanyId());
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File((env + "/search/config/synonymy.dic"))), "UTF-8"));
			List<SynonymyDict> synonymyDictList = dictionaryReadManage.getAllSynonymyDict(dictionaryDTO);
			for (SynonymyDict synonymyDict : synonymyDictList) {
				// Each synonym group is written as its stored terms string, one group per line.
				writer.write(synonymyDict.getTerms() + "\n");
			}
			writer.close();
			return successReturnObject("导出同义词典成功");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return failReturnObject("IOException");
		} finally {
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}

		}

	}

	/**
	 * 添加扩展词典到主词典
	 */
	public void addExtendToMain(ExtendDict extendDict) {
		String key = extendDict.getKeyTerm();
		// The key and each comma-separated value become candidate terms, with the full-width comma
		// treated like an ASCII one. For example, key ab with values a，b,c yields ab, a, b and c.
		// Values are not trimmed, so a space after a comma stays part of the term.
		String value = extendDict.getValuesTerm().replace("，", ",");
		List<String> dictList = new ArrayList<>();
		dictList.add(key);
		String[] valueArr = value.split(",");
		for (String word : valueArr) {
			dictList.add(word);
		}
		// A single MainDict is reused for all terms. Only its term changes between one
		// lookup-and-save and the next.
		MainDict mainDict = new MainDict();
		mainDict.setCompanyId(DomainContainer.getCompanyId());
		for (String str : dictList) {
			mainDict.setTerm(str);
			// Each term is checked and saved on its own. A failure is logged and the loop moves
			// on, so one bad term does not stop the others.
			try {
				Integer isExisting = dictionaryReadManage.isExistingMinDict(mainDict);
				// This follows the same rule as addMainDict: only a lookup result of 0 counts as
				// absent.
				if (isExisting.intValue() == 0) {
					dictionaryWriteManage.saveMainDict(mainDict);
					log.info("新增词典成功" + mainDict.toString());
				} else {
					log.info("主词典已经存在" + mainDict.toString());
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}

		}
	}

	/**
	 * 添加同义词典到主词典
	 */
	public void addSynonymyToMain(SynonymyDict synonymyDict) {
		// The whole synonym group is split on ASCII or full-width commas, and each piece is added
		// to the main dictionary if absent. Unlike addExtendToMain, there is no separate key term
		// to add.
		String value = synonymyDict.getTerms().replace("，", ",");
		String[] valueArr = value.split(",");
		MainDict mainDict = new MainDict();
		mainDict.setCompanyId(DomainContainer.getCompanyId());
		for (String word : valueArr) {
			mainDict.setTerm(word);
			try {
				Integer isExisting = dictionaryReadManage.isExistingMinDict(mainDict);
				if (isExisting.intValue() == 0) {
					dictionaryWriteManage.saveMainDict(mainDict);
					log.info("新增词典成功" + mainDict.toString());
				} else {
					log.info("主词典已经存在" + mainDict.toString());
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}

		}
	}
}
