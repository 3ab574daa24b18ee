package com.instabug.survey.ui.survey.thankspage;

/** The thanks page the full survey shows once it is answered. */
public class ThanksPageFragment extends BaseThanksPageFragment {
}
