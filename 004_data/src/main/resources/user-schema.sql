-- Tables of the user profile index (databases search and bi), created when missing.

-- 用户：mobile 为 AES 密文（十六进制），birthday 为 yyyy-MM-dd
CREATE TABLE IF NOT EXISTS user_info (
    id BIGINT NOT NULL PRIMARY KEY,
    mobile VARCHAR(255),
    birthday VARCHAR(10),
    identity_card_name VARCHAR(64),
    company_id BIGINT NOT NULL
);

-- 用户地址
CREATE TABLE IF NOT EXISTS user_address (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    province_code BIGINT,
    city_code BIGINT,
    area_code BIGINT,
    company_id BIGINT NOT NULL
);

-- 用户社交账号
CREATE TABLE IF NOT EXISTS user_social_account (
    user_id BIGINT NOT NULL,
    account VARCHAR(128),
    company_id BIGINT NOT NULL
);

-- 导购员（guider_id）与其会员（user_id）
CREATE TABLE IF NOT EXISTS user_guider (
    user_id BIGINT NOT NULL,
    guider_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

-- 收藏商品
CREATE TABLE IF NOT EXISTS user_favorite_mp (
    user_id BIGINT NOT NULL,
    mp_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

-- 加购商品（BI）
CREATE TABLE IF NOT EXISTS user_cart_mp (
    user_id BIGINT NOT NULL,
    mp_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

-- 用户渠道与系统
CREATE TABLE IF NOT EXISTS user_channel (
    user_id BIGINT NOT NULL,
    channel_code VARCHAR(64),
    sys_code VARCHAR(64),
    company_id BIGINT NOT NULL
);

-- 会员等级与类型（CRM）
CREATE TABLE IF NOT EXISTS user_member (
    user_id BIGINT NOT NULL,
    user_level_id BIGINT,
    level_name VARCHAR(64),
    user_type_id BIGINT,
    type_code VARCHAR(64),
    type_name VARCHAR(64),
    company_id BIGINT NOT NULL
);

-- 积分（type 1）与成长值（type 2）账户（CRM）
CREATE TABLE IF NOT EXISTS user_account (
    user_id BIGINT NOT NULL,
    type INT NOT NULL,
    amount_balance DECIMAL(18,2),
    amount_freeze DECIMAL(18,2),
    company_id BIGINT NOT NULL
);

-- 用户分组（CRM）
CREATE TABLE IF NOT EXISTS user_group_member (
    user_id BIGINT NOT NULL,
    group_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

-- 登录信息（CRM）
CREATE TABLE IF NOT EXISTS user_login (
    user_id BIGINT NOT NULL,
    nickname VARCHAR(128),
    company_id BIGINT NOT NULL
);

-- 佣金账户（财务）
CREATE TABLE IF NOT EXISTS user_finance_account (
    user_id BIGINT NOT NULL,
    balance_amount DECIMAL(18,2),
    frozen_amount DECIMAL(18,2),
    company_id BIGINT NOT NULL
);

-- 区域
CREATE TABLE IF NOT EXISTS area (
    code BIGINT NOT NULL,
    name VARCHAR(64),
    parent_code BIGINT,
    company_id BIGINT NOT NULL
);

-- 标签（BI）：分类节点与人工标签。label_type 1 复合、2 人工（单一和批量）；
-- label_classify_deputy_type 1 事实、2 模型、3 预测、4 人工；relevance_object 1 用户、2 商品、3 门店
CREATE TABLE IF NOT EXISTS bi_label (
    id BIGINT NOT NULL PRIMARY KEY,
    label_code VARCHAR(64) NOT NULL,
    parent_label_code VARCHAR(64),
    label_type INT,
    label_classify_deputy_type INT,
    relevance_object INT,
    company_id BIGINT NOT NULL
);

-- 人工标签与其对象（用户、商品或门店，随标签的 relevance_object）
CREATE TABLE IF NOT EXISTS bi_label_relation (
    label_id BIGINT NOT NULL,
    ref_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

-- BI 用户画像的表结构。BI 每日产出三张表 bi.user_profile_yyyyMMdd、bi.user_profile_system_yyyyMMdd、
-- bi.user_profile_channel_yyyyMMdd（CREATE TABLE ... LIKE 以下各表），所读日期为配置 label_user_data_dt
CREATE TABLE IF NOT EXISTS bi.user_profile (
    user_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL,
    user_life_cycle INT,
    pay_type INT,
    all_pay_type VARCHAR(255),
    terminal_source INT,
    all_terminal_source VARCHAR(255),
    purchase_level INT,
    user_level INT,
    user_type INT,
    recent_trade_time VARCHAR(19),
    recent_trade_mon DOUBLE,
    recent_trade_mp_num INT,
    recent_trade_store_id BIGINT,
    rec_one_week_tra_cou INT, rec_one_week_tra_mon DOUBLE, rec_one_week_tra_mon_round BIGINT,
    rec_one_week_avg_mon DOUBLE, rec_one_week_tra_mp_num BIGINT, rec_one_week_unit_price DOUBLE,
    rec_one_mon_tra_cou INT, rec_one_mon_tra_mon DOUBLE, rec_one_mon_tra_mon_round BIGINT,
    rec_one_mon_avg_mon DOUBLE, rec_one_mon_tra_mp_num BIGINT, rec_one_mon_unit_price DOUBLE,
    rec_thr_mon_tra_cou INT, rec_thr_mon_tra_mon DOUBLE, rec_thr_mon_tra_mon_round BIGINT,
    rec_thr_mon_avg_mon DOUBLE, rec_thr_mon_tra_mp_num BIGINT, rec_thr_mon_unit_price DOUBLE,
    rec_six_mon_tra_cou INT, rec_six_mon_tra_mon DOUBLE, rec_six_mon_tra_mon_round BIGINT,
    rec_six_mon_avg_mon DOUBLE, rec_six_mon_tra_mp_num BIGINT, rec_six_mon_unit_price DOUBLE,
    rec_one_year_tra_cou INT, rec_one_year_tra_mon DOUBLE, rec_one_year_tra_mon_round BIGINT,
    rec_one_year_avg_mon DOUBLE, rec_one_year_tra_mp_num BIGINT, rec_one_year_unit_price DOUBLE,
    total_tra_cou INT, total_tra_mon DOUBLE, total_avg_mon DOUBLE, total_tra_mp_num BIGINT, total_unit_price DOUBLE,
    prefer_week VARCHAR(64),
    prefer_period VARCHAR(64),
    category_label_json TEXT,
    brand_label_json TEXT,
    refund_order_num INT,
    refund_order_amount DOUBLE,
    refund_reason VARCHAR(255),
    refund_type VARCHAR(255),
    is_new_customer INT,
    create_order_num BIGINT,
    create_order_amount DOUBLE,
    recent_create_order_time VARCHAR(19),
    rating_level VARCHAR(64),
    is_content_add INT,
    promotion_id_search VARCHAR(255),
    promotion_type_search VARCHAR(255),
    create_order_mp_search VARCHAR(255),
    pay_order_mp_search VARCHAR(255),
    order_payment_status VARCHAR(64),
    down_balance_price_status TEXT,
    categoryId_search VARCHAR(255),
    brandId_search VARCHAR(255),
    pay_categoryId_search VARCHAR(255),
    pay_brandId_search VARCHAR(255),
    channel VARCHAR(255),
    medical_desease VARCHAR(255),
    medical_desease_not_oneself VARCHAR(255),
    user_topic1 VARCHAR(255), user_topic2 VARCHAR(255), user_topic3 VARCHAR(255), user_topic4 VARCHAR(255),
    user_topic5 VARCHAR(255), user_topic6 VARCHAR(255), user_topic7 VARCHAR(255), user_topic8 VARCHAR(255),
    user_topic9 VARCHAR(255), user_topic10 VARCHAR(255), user_topic11 VARCHAR(255), user_topic12 VARCHAR(255),
    user_topic13 VARCHAR(255), user_topic14 VARCHAR(255), user_topic15 VARCHAR(255), user_topic16 VARCHAR(255),
    user_topic17 VARCHAR(255), user_topic18 VARCHAR(255), user_topic19 VARCHAR(255), user_topic20 VARCHAR(255)
);

-- 系统商画像：每个用户每个系统一行
CREATE TABLE IF NOT EXISTS bi.user_profile_system (
    user_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL,
    sys_code VARCHAR(64),
    is_new_customer INT,
    user_type_id BIGINT,
    user_level_id BIGINT,
    access_points INT,
    access_growth INT
);

-- 渠道画像：每个用户每个渠道一行
CREATE TABLE IF NOT EXISTS bi.user_profile_channel (
    user_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL,
    channel_code VARCHAR(64),
    create_order_num BIGINT,
    create_order_amount DOUBLE,
    total_tra_cou INT,
    total_tra_mon DOUBLE,
    total_tra_mon_round BIGINT,
    total_unit_price DOUBLE,
    total_avg_mon DOUBLE,
    recent_create_order_time VARCHAR(19),
    recent_trade_time VARCHAR(19)
);
