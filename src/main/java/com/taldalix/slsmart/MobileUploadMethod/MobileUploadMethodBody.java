package com.taldalix.slsmart.MobileUploadMethod;

public class MobileUploadMethodBody {
    /**
     * Every field is a String, ids and document_size included, so numbers travel as text.
     */
    public String attach_po_doc_id, company_id, attach_po_doc_uuid, uploaded_date, status_id, type_id,
            orginal_name, document_size, data, type;
}
