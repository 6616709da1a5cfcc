package com.lormetor.richislands.bean;

import java.util.List;

/**
 * Shipment tracking: the steps in list and the courier in mail. Neither is initialised here, so
 * either stays null when absent.
 */
public class KuaiDiDetailBean {

    private List<KuaiDiBean> list;
    private Mail mail;

    public List<KuaiDiBean> getList() {
        return list;
    }

    public Mail getMail() {
        return mail;
    }

    public class Mail {
        /**
         * state is text; "3" means the parcel has been signed for.
         */
        private String state;
        private String logo;
        private String name;
        private String mailNo;
        private String phone;

        public String getState() {
            return state;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getMailNo() {
            return mailNo;
        }

        public String getPhone() {
            return phone;
        }
    }
}
