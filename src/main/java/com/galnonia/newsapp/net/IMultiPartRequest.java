package com.galnonia.newsapp.net;

import java.io.File;
import java.util.Map;

/**
 * Contract for a multipart upload: plain string fields, and files each tied to the form field they
 * are sent under.
 */
public interface IMultiPartRequest {
    /**
     *
     * @param field the field name.
     * @param file_name  the field value.
     */
	public void addStringUpload(String field, String file_name);

    /**
     *
     * @return Return the list of all string uploads.
     */
	public Map<String, String> getStringUploads();

    /**
     *
     * @param file the file to upload.
     * @param field  the field name.
     */
	public void addFileUpload(File file, String field);

    /**
     * get the file upload list.
     * @return  the file upload list.
     */
	public Map<File, String> getFileUploads();

}
