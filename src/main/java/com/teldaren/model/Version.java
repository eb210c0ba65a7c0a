/*
 * Describes an app release, converted from AppVersionModel: its version code and name, download
 * address and update texts. The single-item transform copies each field directly. The collection
 * form applies it to every element and drops null results.
 */
package com.teldaren.model;

import com.teldaren.domain.model.AppVersionModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Version {
	private Long id;
	private Long createTime;
	private String versionName;
	private Integer versionCode;
	private String downloadUrl;
	private String summary;
	private String detail;
	/**
	 * False is only the default for objects built with new Version(). transform overwrites it with
	 * the model's isForceUpdate value, and setForceUpdate also accepts null.
	 */
	private Boolean forceUpdate = false;

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setForceUpdate(Boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		return "Version(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", versionName=" + this.getVersionName() + ", versionCode=" + this.getVersionCode() + ", downloadUrl=" + this.getDownloadUrl() + ", summary=" + this.getSummary() + ", detail=" + this.getDetail() + ", forceUpdate=" + this.getForceUpdate() + ")";
	}

	public Long getId() {
		return id;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public String getVersionName() {
		return versionName;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getSummary() {
		return summary;
	}

	public String getDetail() {
		return detail;
	}

	public Boolean getForceUpdate() {
		return forceUpdate;
	}

	/**
	 * Returns null for a null model, and fields are assigned directly rather than through the
	 * setters.
	 */
	public static Version transform(AppVersionModel appVersionModel) {
		Version version = null;
		if (appVersionModel != null) {
			version = new Version();
			version.id = appVersionModel.getId();
			version.createTime = appVersionModel.getCreateTime();
			version.versionName = appVersionModel.getVersionName();
			version.versionCode = appVersionModel.getVersionCode();
			version.downloadUrl = appVersionModel.getDownloadUrl();
			version.summary = appVersionModel.getSummary();
			version.detail = appVersionModel.getDetail();
			version.forceUpdate = appVersionModel.isForceUpdate();
		}
		return version;
	}

	/**
	 * A null collection gives null, while an empty collection gives an empty list. Null results
	 * are skipped, so two models and one null entry give a list of two.
	 */
	public static List<Version> transform(Collection<AppVersionModel> appVersionModelCollection) {
		List<Version> versionList = null;
		if (appVersionModelCollection != null){
			versionList = new ArrayList<>();
			for (AppVersionModel appVersionModel : appVersionModelCollection){
				Version version = transform(appVersionModel);
				if (version != null){
					versionList.add(version);
				}
			}
		}
		return versionList;
	}
}
