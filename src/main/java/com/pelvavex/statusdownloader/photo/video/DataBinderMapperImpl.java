/*
 * Registers this app's data-binding layouts with the binding mapper. The three fragment layouts
 * are mapped to indexes 1 to 3 in a static table filled once at class load, and one
 * BaseAdaptersMapper is reported as the only dependency mapper.
 */
package com.pelvavex.statusdownloader.photo.video;

import android.util.SparseIntArray;

import binding.BinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {

    private static final SparseIntArray layoutIndexes = new SparseIntArray(3);

    static {
        layoutIndexes.put(R.layout.fragment_information_whatsapp, 1);
        layoutIndexes.put(R.layout.fragment_permission, 2);
        layoutIndexes.put(R.layout.fragment_whatsapp_status, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new binding.BaseAdaptersMapper());
        return dependencies;
    }
}
