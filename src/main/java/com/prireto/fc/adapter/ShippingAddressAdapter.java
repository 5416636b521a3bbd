/*
 * Holds shipping addresses, one per row of item_shipping_address, with contact, phone and full
 * address. It registers child clicks so the screen can tell the content area from the delete view
 * by id.
 */
package com.prireto.fc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.AddressDto;

/**
 * Address rows: tapping the address (content) picks or edits it, tv_deleted deletes it.
 */
public class ShippingAddressAdapter extends BaseQuickAdapter<AddressDto, BaseViewHolder> {

    public ShippingAddressAdapter() {
        super(R.layout.item_shipping_address, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDto item) {
        // Both ids reach the adapter's child-click listener. Contact and phone are separated by
        // two spaces, while province, city, area and detail are joined in that order with no
        // separator.
        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.tv_deleted)
                .setText(R.id.tv_address_contact, item.getContact() + "  " + item.getPhone())
                .setText(R.id.tv_address_detail, item.getProvince() + item.getCity() + item.getArea() + item.getDetailAddr());
    }
}
