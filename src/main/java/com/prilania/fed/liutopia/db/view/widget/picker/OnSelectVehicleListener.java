package com.prilania.fed.liutopia.db.view.widget.picker;

/**
 * Receives the value of the level just tapped in VehiclePickerView, so the next level can be
 * loaded: a series value asks for its models, a model value for its SPUs, an SPU value for its
 * SKUs.
 */
public interface OnSelectVehicleListener {
    void onSelectModel(String seriesId);

    void onSelectSPU(String modelId);

    void onSelectSKU(String productId);
}
