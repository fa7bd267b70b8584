package app.tasks3;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens. */
public class AppActivity extends AppCompatActivity {
}
