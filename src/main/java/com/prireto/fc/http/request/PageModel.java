/*
 * Adds no fields to BaseRequestModel, so requests built from it carry only the base fields.
 */
package com.prireto.fc.http.request;

public class PageModel extends BaseRequestModel{

}
