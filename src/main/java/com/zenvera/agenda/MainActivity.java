/*
 * Launch entry point that inflates activity_main and then passes four drawable resources through
 * one StaticImageFaceDetector before calling resetData on it.
 */
package com.zenvera.agenda;

import android.app.Activity;
import android.os.Bundle;

import com.zenvera.facedetection.StaticImageFaceDetector;

/**
 * Shows the face preview and registers the bundled contacts' faces.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // One detector serves all four images, and each detectFace call is expected to store one
        // face row.
        StaticImageFaceDetector staticImageFaceDetector = new StaticImageFaceDetector(this);
        staticImageFaceDetector.detectFace(R.drawable.ana_gili);
        staticImageFaceDetector.detectFace(R.drawable.ismael_ruiz);
        staticImageFaceDetector.detectFace(R.drawable.jose_ignacio_latorre);
        staticImageFaceDetector.detectFace(R.drawable.tracey_paterson);
        // resetData comes after every detectFace call.
        staticImageFaceDetector.resetData();
    }
}
