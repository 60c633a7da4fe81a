/*
 * Holds the result of a file upload; none of its fields has an initializer, so any that are not
 * set stay null.
 */
package net.altenex.fitax.ui.fitax.data.resp;

public class FileUploadResp {
    public String origin;
    public String status;
    public String attachmentName;
    public String attachmentPath ;
    public String attachmentOriginalName;
    public String attachmentUrl;
}
