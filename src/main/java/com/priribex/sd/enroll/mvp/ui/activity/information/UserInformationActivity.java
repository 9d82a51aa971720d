package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO;

/**
 * Plainest form of the user information screen that the Mine tab opens with the profile under
 * "information_param": it shows the name. The face and information issue writes this screen.
 */
public class UserInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InformationDTO information = (InformationDTO) getIntent().getSerializableExtra("information_param");
        TextView nameView = new TextView(this);
        nameView.setText(information == null ? "" : information.getRealName());
        setContentView(nameView);
    }
}
