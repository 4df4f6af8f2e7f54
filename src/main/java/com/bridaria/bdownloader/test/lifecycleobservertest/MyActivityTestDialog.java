/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.bridaria.bdownloader.test.lifecycleobservertest;

import androidx.appcompat.app.AppCompatActivity;

public class MyActivityTestDialog extends AppCompatActivity {
}
