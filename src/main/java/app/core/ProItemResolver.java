/*
 * Looks up the pro-plan limit entry for a module and file kind in the stored user's pro
 * configuration. When nothing matches it returns an empty ProItemModel, so callers never get null.
 * A static helper separately maps a module name to its file-deletion endpoint.
 */
package app.core;

import android.content.Context;

import norrizo.app.Models.Attachments.ProConfigModel;
import norrizo.app.Models.Attachments.ProItemModel;

import app.session.AppPreferences;

public class ProItemResolver {

    public static final ProItemResolver ourInstance = new ProItemResolver();

    /**
     * Reads preferences on every call. moduleName must be non-null for the switch, and fileType
     * must be non-null for invoice and estimate.
     */
    public ProItemModel getProItem(String moduleName, String fileType, Context context){
        ProConfigModel proConfig = new AppPreferences(context).getUserDetails().getPro_configurations();

        ProItemModel proItem = null;
        if(proConfig!=null){
            switch (moduleName){
                case "invoice":
                    // Any fileType other than "photo", compared ignoring case, selects the files
                    // limit; for example, "pdf" gives the files limit.
                    if(fileType.equalsIgnoreCase("photo")){
                        proItem = proConfig.getNoOfInvoiceImagesAllowed();
                    }else {
                        proItem = proConfig.getNoOfInvoiceFilesAllowed();
                    }
                    break;

                case "estimate":
                    if(fileType.equalsIgnoreCase("photo")){
                        proItem = proConfig.getNoOfEstimateImagesAllowed();
                    }else {
                        proItem = proConfig.getNoOfEstimateFilesAllowed();
                    }

                    break;

                case "time_log":
                    proItem = proConfig.getTimelog_module();
                    break;

                case "contract":
                    proItem = proConfig.getTerm_contracts_module();
                    break;

                case "quickBook_sync":
                    proItem = proConfig.getTerm_contracts_module();
                    break;
            }
        }

        // A missing pro configuration, an unknown module name or a null getter result all end
        // here.
        if(proItem == null){
            proItem = new ProItemModel();
        }

        return proItem;
    }

    /**
     * Any name other than "estimate", including "invoice" and unknown names, falls through to the
     * invoice endpoint.
     */
    public static String getDeleteFileUrl(String modulrName){
        switch (modulrName){
            case "estimate":
                return "https://api.backend.example/api/delete-estimate-file";

            case "invoice":
            default:
                return "https://api.backend.example/api/delete-invoice-file";
        }
    }
}
