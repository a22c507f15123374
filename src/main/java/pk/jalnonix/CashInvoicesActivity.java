package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class CashInvoicesActivity extends BaseActivity {
}
